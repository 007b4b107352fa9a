/*
 * Base fragment that inflates its root view once, keeps it in mContainer and returns the same view
 * on later onCreateView calls. Setup runs as beforeCreateView, then inflation or reuse, then
 * initView in onViewCreated and initData in onActivityCreated. The toast helpers forward to
 * ToastUtils. Progress-dialog calls are passed to the host activity when it is one of the two
 * BaseActivity types, and are ignored for any other host.
 */
package com.meldenix.cloud.ui.starry.meeting.base

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsBase
import com.kanyun.kace.AndroidExtensionsImpl

abstract class BaseFragment : Fragment(), AndroidExtensions {
    private var mContext: Context? = null
    /**
     * Holds the root view from the first inflation and is reused by every later onCreateView for
     * this fragment instance.
     */
    var mContainer: View? = null

    abstract fun getLayoutId(): Int

    open fun initView() {}

    open fun beforeCreateView() {}

    /**
     * The default reports the back press as not handled.
     */
    open fun onBackPressed(): Boolean {
        return false
    }

    open fun initData() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs on every onCreateView, including calls that reuse the existing root.
        beforeCreateView()
        if (mContainer == null) {
            // Inflated with attachToRoot false, since the fragment manager attaches the returned
            // view itself.
            mContainer = inflater.inflate(getLayoutId(), container, false)
        } else {
            // A reused root can still sit in its previous container, and Android throws if a view
            // that already has a parent is added again, so it is detached first.
            if (mContainer!!.parent != null) {
                val viewGroup = mContainer!!.parent as ViewGroup
                viewGroup.removeView(mContainer)
            }
        }
        return mContainer
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs each time a view is created, so with a reused root it acts on the same views again.
        initView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after initView, because onActivityCreated follows onViewCreated in the fragment
        // lifecycle.
        initData()
    }

    override fun onResume() {
        super.onResume()
        Log.i("onResume.FragmentName: ", javaClass.simpleName)
    }

    open fun showMessage(resId: Int) {
        ToastUtils.showShort(resId)
    }

    open fun showMessage(text: String) {
        ToastUtils.showShort(text)
    }

    open fun showMessage(resId: Int, vararg args: Any) {
        ToastUtils.showShort(resId, *args)
    }

    //region showProgressDialog hideProgressDialog
    open fun showProgressDialog() {
        // Defaults are cancelable, not touchable, no tag and not dark.
        showProgressDialog(true, false, null, false)
    }

    open fun hideProgressDialog() {
        val activity = activity
        // The ui.base BaseActivity is checked first; a null or other host makes this do nothing.
        when (activity) {
            is com.meldenix.cloud.ui.base.BaseActivity -> activity.hideProgressDialog()
            is BaseActivity -> activity.hideProgressDialog()
        }
    }
    //endregion

    //region CustomProgressDialog 等待菊花的progressDialog
    open fun showProgressDialog(cancelable: Boolean, touchable: Boolean, tag: String?, isDark: Boolean) {
        val activity = activity
        // This package's BaseActivity takes no arguments, so all four flags are dropped for it.
        when (activity) {
            is com.meldenix.cloud.ui.base.BaseActivity -> activity.showProgressDialog(
                cancelable,
                touchable,
                tag,
                isDark,
                false
            )
            is BaseActivity -> activity.showProgressDialog()
            else -> {}
        }
    }
    //endregion

    //region AndroidExtensions
    private val androidExtensionsImpl = AndroidExtensionsImpl()
    /**
     * Final, so subclasses share this fragment's single impl instance for view lookups.
     */
    final override fun <T : View> findViewByIdCached(owner: AndroidExtensionsBase, id: Int): T {
        return androidExtensionsImpl.findViewByIdCached(owner, id)
    }
    //endregion
}
