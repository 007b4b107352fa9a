/*
 * Plain data holder for a message body that carries a command string and a meeting number, read
 * and written through its accessors.
 */
package com.meldenix.cloud.netty.messageData;

public class StarryMeetingBodyData123 {
    private String cmd;

    private String meeting_no;

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getMeeting_no() {
        return meeting_no;
    }

    public void setMeeting_no(String meeting_no) {
        this.meeting_no = meeting_no;
    }
}
