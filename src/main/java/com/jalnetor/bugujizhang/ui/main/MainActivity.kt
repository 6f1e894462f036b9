/*
 * Hosts the app's main screen: three tab fragments in a ViewPager kept in step with a
 * BottomNavigationView, plus the login check and startup network calls. At creation the pager,
 * adapter and listeners are wired, then requests are posted through OkgoUtil with this activity as
 * the callback. Their responses come back to onSuccess, which tells them apart by the request URL.
 * Tab taps move the pager, and pager changes check the matching tab, so the selected state flows
 * one way through onPageSelected.
 */
package com.jalnetor.bugujizhang.ui.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.jalnetor.bugujizhang.R
import com.jalnetor.bugujizhang.base.BaseActivity
import com.jalnetor.bugujizhang.bean.ConfigBean
import com.jalnetor.bugujizhang.bean.UserDataBean
import com.jalnetor.bugujizhang.callback.PostCallBack
import com.jalnetor.bugujizhang.constant.ConstantsK
import com.jalnetor.bugujizhang.databinding.ActivityMainBinding
import com.jalnetor.bugujizhang.help.AppConfig
import com.jalnetor.bugujizhang.help.LocalConfig
import com.jalnetor.bugujizhang.ui.login.LoginActivity
import com.jalnetor.bugujizhang.ui.main.chart.ChartFragment
import com.jalnetor.bugujizhang.ui.main.detail.DetailFragment
import com.jalnetor.bugujizhang.ui.main.my.MeFragment
import com.jalnetor.bugujizhang.utils.AesUtils
import com.jalnetor.bugujizhang.utils.BaseUtil
import com.jalnetor.bugujizhang.utils.DeviceOnlyIdUtil
import com.jalnetor.bugujizhang.utils.GsonUtil
import com.jalnetor.bugujizhang.utils.OkgoUtil
import com.jalnetor.bugujizhang.utils.getPrefString
import com.jalnetor.bugujizhang.utils.hideSoftInput
import com.jalnetor.bugujizhang.utils.toastOnUi
import com.jalnetor.bugujizhang.widget.dialog.VersionUpdateDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lzy.okgo.model.Response
import com.umeng.commonsdk.UMConfigure

/**
 * Only onPageSelected is overridden; the other page-change callbacks go to the
 * SimpleOnPageChangeListener delegate, which does nothing.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(),
    BottomNavigationView.OnNavigationItemSelectedListener,
    BottomNavigationView.OnNavigationItemReselectedListener,
    ViewPager.OnPageChangeListener by ViewPager.SimpleOnPageChangeListener(), PostCallBack {
    private val TAG_EXIT = "exit"
    /**
     * Set from onPageSelected, so it holds the pager index 0 to 2 of the last page selected.
     */
    private var pagePosition = 0  //fragment的位置
    /**
     * Filled in instantiateItem, so it keeps the latest fragment instance for each pager position,
     * replacing any older one.
     */
    private val fragmentMap = hashMapOf<Int, Fragment>()
    private var exitTime: Long = 0
    private var builderForCustom: VersionUpdateDialog.Builder? = null//弹窗类
    private var mDialog: VersionUpdateDialog? = null //提示弹窗
    private var detailReselected: Long = 0
    private var chartReselected: Long = 0
    private var meReselected: Long = 0
    companion object {
        fun action(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }
    override fun getViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * The token check runs before any request, so a missing token opens the login screen and skips
     * the auto-login and index posts, while the config request is posted in either case.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
            binding.run {
                if(!LocalConfig.isFirstOpenApp()){
                    UMConfigure.init(BaseUtil.context,"YOUR_UMENG_APP_KEY", "Umeng",UMConfigure.DEVICE_TYPE_PHONE, "")
                }
                builderForCustom = VersionUpdateDialog.Builder(this@MainActivity)
                // With three pages, a limit of 3 keeps every tab's fragment alive instead of
                // rebuilding it on each switch.
                viewPagerMain.offscreenPageLimit = 3
                viewPagerMain.adapter = TabFragmentPageAdapter(supportFragmentManager)
                viewPagerMain.addOnPageChangeListener(this@MainActivity)
                bottomNavigationView.elevation = AppConfig.elevation
                bottomNavigationView.setOnNavigationItemSelectedListener(this@MainActivity)
                bottomNavigationView.setOnNavigationItemReselectedListener(this@MainActivity)
                val token = getPrefString("userToken")
                if (token.isNullOrEmpty()) {
                    val intent = Intent(this@MainActivity, LoginActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    this@MainActivity.startActivity(intent)
                } else {
                    val map = hashMapOf<String, String>()
                    map["token"] = token
                    map["did"] = DeviceOnlyIdUtil.getOnlyID(this@MainActivity)
                    // Both posts share one map holding the token and device id, and each reply
                    // reaches onSuccess with its own URL.
                    OkgoUtil.getInstance()?.post(ConstantsK.automaticLogin, map, this@MainActivity)//自动登录
                    OkgoUtil.getInstance()?.post(ConstantsK.index, map, this@MainActivity)
                }
                val map = hashMapOf<String, String>()
                OkgoUtil.getInstance()?.post(ConstantsK.getConfig, map, this@MainActivity)
            }
    }
    /**
     * 下方tab选择
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        binding.run {
            when (item.itemId) {
                R.id.menu_detail -> {
                    viewPagerMain.setCurrentItem(0, false)
                }
                R.id.menu_chart -> {
                    viewPagerMain.setCurrentItem(1, false)
                }
                R.id.menu_us -> {
                    viewPagerMain.setCurrentItem(2, false)
                }
            }
        }
        return false
    }
    /**
     * Each tab keeps its own time stamp, refreshed only when more than 300 ms have passed since
     * the last one; for example, reselecting at 1000 and then at 1200 leaves the stamp at 1000.
     */
    override fun onNavigationItemReselected(item: MenuItem) {
        when (item.itemId) {
            R.id.menu_detail -> {
                if (System.currentTimeMillis() - detailReselected > 300) {
                    detailReselected = System.currentTimeMillis()
                }
            }
            R.id.menu_chart -> {
                if (System.currentTimeMillis() - chartReselected > 300) {
                    chartReselected = System.currentTimeMillis()
                }
            }
            R.id.menu_us -> {
                if (System.currentTimeMillis() - meReselected > 300) {
                    meReselected = System.currentTimeMillis()
                }
            }
        }
    }
    /**
     * Hides the soft keyboard before switching so it does not stay open over the new tab.
     */
    override fun onPageSelected(position: Int) {
        binding.run {
            viewPagerMain.hideSoftInput()
            pagePosition = position
            when (position) {
                0 ->{
                    // The pager index is used as the menu index, which requires the menu items to
                    // be in the same order as the pages.
                    bottomNavigationView.getMenu().getItem(position).isChecked = true
                }
                1 -> {
                    bottomNavigationView.getMenu().getItem(position).isChecked = true
                }
                2 -> {
                    bottomNavigationView.getMenu().getItem(position).isChecked = true
                }
            }
        }
    }

    /**
     * 底部viewPage
     */
    private inner class TabFragmentPageAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Each call builds a new fragment, and any index past 1 gives MeFragment.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> DetailFragment()
                1 -> ChartFragment()
                else -> MeFragment()
            }
        }

        override fun getCount(): Int {
            return 3
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as Fragment
            fragmentMap[position] = fragment
            return fragment
        }

        /**
         * POSITION_NONE makes the pager drop and rebuild every page whenever the data set is
         * reported changed.
         */
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }
    }

    /**
     * Back must be pressed twice within 2000 ms: with exitTime 0, a press at 10000 shows the toast
     * and stores 10000, and a press at 11500 (1500 ms later) sends the task to the background
     * instead of finishing the activity.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null && keyCode == KeyEvent.KEYCODE_BACK && event.isTracking && !event.isCanceled) {
            if (System.currentTimeMillis() - exitTime > 2000) {
                toastOnUi(R.string.double_click_exit)
                exitTime = System.currentTimeMillis()
            } else {
                moveTaskToBack(true)
            }
            // The back key is consumed in both branches, so the default handling never closes the
            // activity.
            return true
        }
        return super.onKeyUp(keyCode, event)
    }
    /**
     * 用浏览器打开更新链接
     */
    private fun updateApp(url: String) {
        // Starting the intent throws if no app can open the link; the catch only prints a message.
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.data = Uri.parse(url)
            startActivity(intent)
        } catch (e: Exception) {
            println("当前手机未安装浏览器")
        }
    }  //updateApp
    /**
     * 双按钮提示弹窗
     */
    private fun showTwoButtonDialog(
        title: String,
        alertText: String,
        confirmListener: View.OnClickListener,
        cancelListener: View.OnClickListener?
    ) {
        // Relies on builderForCustom, which is created in onActivityCreated, so this must not be
        // called before that runs.
        mDialog =
            builderForCustom!!
                .setTitle(title)
                .setMessage(alertText)
                .setPositiveButton(confirmListener)
                .setNegativeButton(cancelListener)
                .createTwoButtonDialog()
        mDialog!!.show()
    }
    /**
     * An intent carrying the "exit" extra set to true closes this activity; any other intent is
     * ignored here.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null && intent.getBooleanExtra(TAG_EXIT, false)) {
            finish()
        }
    }
    /**
     * The body is checked with BaseUtil.isSuccess before it is decrypted, and the non-null
     * assertion throws if response is null.
     */
    override fun onSuccess(response: Response<String>?, httpUrl: String?) {
        if (BaseUtil.isSuccess(response!!.body())) {
            val body = AesUtils.getDecrypt(response.body())
            // Only the auto-login and config replies are parsed; a successful index reply matches
            // no branch and is dropped.
            when(httpUrl){
                ConstantsK.automaticLogin->{//自动登录
                    val bean = GsonUtil.GsonToBean(body, UserDataBean::class.java)
                    bean.saveData()
                }
                ConstantsK.getConfig-> {
                    println(body)
                    val bean = GsonUtil.GsonToBean(body, ConfigBean::class.java)
                    bean.save()
                }
            }
        } else {
            // Among failed replies, only auto-login leads anywhere: it opens the login screen,
            // while failed config or index calls change nothing.
            if (httpUrl == ConstantsK.automaticLogin) {//自动登录失败时跳转登录
                val intent = Intent(this@MainActivity, LoginActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                this@MainActivity.startActivity(intent)
            }
        }
    }
}
