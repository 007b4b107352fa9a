/*
 * Lets a View reach the device-list row views by id, and nothing is cached: every access repeats
 * findViewById on the receiver's subtree.
 */
package kotlinx.android.synthetic.main.belnenex_device_list.view

import android.view.View
import android.widget.TextView

import com.meldenix.cloud.R

public val View.device_name: TextView
    get() = findViewById(R.id.device_name)

public val View.device_ip: TextView
    get() = findViewById(R.id.device_ip)

public val View.device_btn_connect: TextView
    get() = findViewById(R.id.device_btn_connect)
