package com.meldenix.cloud.ui.auramate.reportfragment;

/**
 * The weekly reports tab of AuraMateReportNewActivity. FragmentDayNet draws every report kind by
 * the "type" argument; this tab gets type "2".
 */
public class FragmentWeek extends FragmentDayNet {
}
