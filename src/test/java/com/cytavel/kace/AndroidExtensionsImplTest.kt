package com.cytavel.kace

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AndroidExtensionsImplTest {
    class Host : Activity(), AndroidExtensions by AndroidExtensionsImpl() {
        fun show() = setContentView(FrameLayout(this).apply { addView(TextView(context).apply { id = 42 }) })
        override fun onCreate(savedInstanceState: Bundle?) { super.onCreate(savedInstanceState); show() }
    }

    @Test
    fun cachedLookupFollowsTheContentView() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val first: TextView = host.findViewByIdCached(host, 42)
        assertSame(first, host.findViewByIdCached<TextView>(host, 42))
        host.show()
        val second: TextView = host.findViewByIdCached(host, 42)
        assertNotSame(first, second)
        assertSame(host.findViewById<TextView>(42), second)
    }
}
