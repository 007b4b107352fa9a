package com.meldenix.cloud.ui.starry.meeting.fragment
