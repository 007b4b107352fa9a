package com.meldenix.cloud.ui.starry.frgment
