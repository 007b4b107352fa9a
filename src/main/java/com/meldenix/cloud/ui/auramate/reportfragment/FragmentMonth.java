package com.meldenix.cloud.ui.auramate.reportfragment;

/**
 * The monthly reports tab of AuraMateReportNewActivity. FragmentDayNet draws every report kind by
 * the "type" argument; this tab gets type "3".
 */
public class FragmentMonth extends FragmentDayNet {
}
