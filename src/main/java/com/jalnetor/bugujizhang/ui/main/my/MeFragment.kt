/*
 * Shows the signed-in user's profile screen and sends its buttons to the settings, feedback, help
 * and about pages. Each onResume posts an empty user-info request. onSuccess checks and decrypts
 * the reply, parses it into UserDataBean and calls saveData on it, then initData fills the views.
 * initData reads only from preferences, so it must run after saveData for the new reply to show.
 */
package com.jalnetor.bugujizhang.ui.main.my

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.jalnetor.bugujizhang.R
import com.jalnetor.bugujizhang.base.BaseFragment
import com.jalnetor.bugujizhang.bean.UserDataBean
import com.jalnetor.bugujizhang.callback.PostCallBack
import com.jalnetor.bugujizhang.constant.ConstantsK
import com.jalnetor.bugujizhang.databinding.FragmentMeBinding
import com.jalnetor.bugujizhang.ui.WebViewActivity
import com.jalnetor.bugujizhang.ui.us.AboutActivity
import com.jalnetor.bugujizhang.ui.us.AccountSettingActivity
import com.jalnetor.bugujizhang.ui.us.FeedbackActivity
import com.jalnetor.bugujizhang.utils.AesUtils
import com.jalnetor.bugujizhang.utils.BaseUtil
import com.jalnetor.bugujizhang.utils.GsonUtil
import com.jalnetor.bugujizhang.utils.MyBitmapUtil
import com.jalnetor.bugujizhang.utils.OkgoUtil
import com.jalnetor.bugujizhang.utils.getPrefInt
import com.jalnetor.bugujizhang.utils.getPrefString
import com.jalnetor.bugujizhang.utils.viewbindingdelegate.viewBindingFragment
import com.lzy.okgo.model.Response
import splitties.init.appCtx
import java.util.HashMap

class MeFragment : BaseFragment(R.layout.fragment_me),PostCallBack{

    private val binding by viewBindingFragment<FragmentMeBinding>()


    /**
     * Help opens the shared web view screen and passes the page title and its address as the
     * "title" and "url" extras.
     */
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        accountSettingBtn.setOnClickListener {
            startActivity(Intent(requireContext(), AccountSettingActivity::class.java))
        }
        feedbackBtn.setOnClickListener {
            startActivity(Intent(requireContext(), FeedbackActivity::class.java))
        }
        helpBtn.setOnClickListener {
            val intent = Intent(requireContext(), WebViewActivity::class.java)
            intent.putExtra("title", "帮助")
            intent.putExtra("url", ConstantsK.supportNoviceHelp)
            startActivity(intent)
        }
        aboutBtn.setOnClickListener {
            startActivity(Intent(requireContext(),AboutActivity::class.java))
        }
    }

    private fun initData() = with(binding){
        val img = appCtx.getPrefString("userAvatar")
        // The avatar loads only when a non-empty path is stored. A value containing "http" is used
        // as it is; any other value is added to a fixed static host, so "a/b.png" becomes that
        // host plus "/a/b.png".
        if (img != "" && img != null){
            if (img.contains("http")){
            MyBitmapUtil.display(meUserAvatar, img)
            }else {
                MyBitmapUtil.display(meUserAvatar, "http://static.ledger-app.example/$img")
            }
        }
        /**设置用户昵称*/
        meUserName.text = getPrefString("userNickName")
        /**设置用户等级*/
        meUserLevel.setLevel(getPrefInt("userLevel", 1))

        /**设置用户经验值进度*/
        meExpProgressbar.max = getPrefInt("userUpdateExp")
        // The bar's max is the experience needed for the next level, and the current experience
        // fills it as secondary progress; the label shows both, so 30 of 100 reads "30/100".
        meExpProgressbar.secondaryProgress = getPrefInt("userExp")
        meExpPro.text = getPrefInt("userExp").toString() + "/" + getPrefInt("userUpdateExp").toString()

        userConNum.text = getPrefInt("continuitySignIn").toString()
        userBillDayNum.text = getPrefInt("billDayNum").toString()
        userBillNum.text = getPrefInt("billTotal").toString()
    }

    override fun onResume() {
        super.onResume()
        val params = HashMap<String, String>()
        // This runs on every resume, not only on creation, so the profile is fetched again each
        // time the screen comes back into view; the reply arrives in onSuccess.
        OkgoUtil.instance?.post(ConstantsK.meInfo, params, this)
    }

    override fun onSuccess(response: Response<String?>?, httpUrl: String?) {
        // The success check runs on the raw body before decryption, and a null response throws
        // here; only replies for the meInfo URL are handled.
        if (BaseUtil.isSuccess(response!!.body())) {
            var json = response.body()
            json = AesUtils.getDecrypt(json)
            if (httpUrl == ConstantsK.meInfo) {   //用户基本信息
                val userData = GsonUtil.GsonToBean(json, UserDataBean::class.java)
                userData.saveData()
                initData()
            }
        }
    }

}
