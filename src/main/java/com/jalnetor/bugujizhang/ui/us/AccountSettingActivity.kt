/*
 * Shows the signed-in user's account details and lets the user change nickname and gender, bind a
 * phone number, log out or close the account. Every screen value is read from stored preferences
 * by initData, which runs on each onResume, so returning from the account or phone screens redraws
 * the page. Each change is posted through OkgoUtil with this activity as the callback, so every
 * reply arrives in onSuccess and is told apart by its URL. The values sent are held in fields
 * until the reply comes, and are written to preferences and the screen only when the server
 * reports success.
 */
package com.jalnetor.bugujizhang.ui.us

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.jalnetor.bugujizhang.R
import com.jalnetor.bugujizhang.base.BaseActivity
import com.jalnetor.bugujizhang.bean.UserDataBean
import com.jalnetor.bugujizhang.callback.PostCallBack
import com.jalnetor.bugujizhang.constant.ConstantsK
import com.jalnetor.bugujizhang.databinding.ActivityAccountSettingBinding
import com.jalnetor.bugujizhang.ui.login.AccountActivity
import com.jalnetor.bugujizhang.ui.main.MainActivity
import com.jalnetor.bugujizhang.utils.AesUtils
import com.jalnetor.bugujizhang.utils.BaseUtil
import com.jalnetor.bugujizhang.utils.CacheUtils
import com.jalnetor.bugujizhang.utils.getCompatColor
import com.jalnetor.bugujizhang.utils.getPrefInt
import com.jalnetor.bugujizhang.utils.getPrefString
import com.jalnetor.bugujizhang.utils.putPrefInt
import com.jalnetor.bugujizhang.utils.putPrefString
import com.jalnetor.bugujizhang.utils.GsonUtil
import com.jalnetor.bugujizhang.utils.MyBitmapUtil
import com.jalnetor.bugujizhang.utils.OkgoUtil
import com.jalnetor.bugujizhang.widget.dialog.ActionSheetDialog
import com.jalnetor.bugujizhang.widget.dialog.CustomDialog
import com.jalnetor.bugujizhang.widget.dialog.InputDialog
import com.lzy.okgo.model.Response
import splitties.init.appCtx

/**
 * The dialogs shown here are built from builders that onActivityCreated creates, so the show
 * methods must not run before it.
 */
class AccountSettingActivity : BaseActivity<ActivityAccountSettingBinding>(), PostCallBack {
    private var builderForCustom: CustomDialog.Builder? = null
    private var nicknameBuilderForCustom: InputDialog.Builder? = null
    /**
     * The current dialogs are kept in fields so that their own button listeners can dismiss them.
     */
    private var mDialog: CustomDialog? = null
    private var nicknameDialog: InputDialog? = null
    /**
     * The nickname typed into the dialog, kept until the modifyNickname reply so onSuccess can
     * show and store it.
     */
    private var mNickname: String? = null
    /**
     * The gender code of the latest request, written to the "userGender" preference only after a
     * successful reply.
     */
    private var modifyGender = 0

    override fun getViewBinding(): ActivityAccountSettingBinding {
        return ActivityAccountSettingBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) = with(binding) {
        builderForCustom = CustomDialog.Builder(this@AccountSettingActivity)
        nicknameBuilderForCustom = InputDialog.Builder(this@AccountSettingActivity)

        backBtn.setOnClickListener {
            finish()
        }
        // The account and phone rows are clickable only if their preference was empty when the
        // screen was created; a value saved later does not remove the listener until the activity
        // is recreated.
        if (getPrefString("userAccount").isNullOrEmpty()) {
            userAccountBtn.setOnClickListener {
                val intent = Intent(this@AccountSettingActivity, AccountActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("title", "账号设置")
                startActivity(intent)
            }
        }
        userNicknameBtn.setOnClickListener {
            // On confirm, the text is read from the dialog's input_view and posted; the nickname
            // on screen changes only after onSuccess.
            showModifyNicknameDialog({
                nicknameDialog!!.dismiss()
                mNickname = nicknameDialog!!.findViewById<EditText>(R.id.input_view).text.toString()
                val params = HashMap<String, String>()
                params["nickname"] = mNickname.toString()
                OkgoUtil.instance?.post(ConstantsK.modifyNickname, params, this@AccountSettingActivity)

            }, {
                nicknameDialog!!.dismiss()
            })
        }
        userGenderBtn.setOnClickListener {
            modifyGenderDialog()
        }
        if (getPrefString("userPhone").isNullOrEmpty()) {
            userPhoneBtn.setOnClickListener {
                // 去绑定手机号
                val intent = Intent(this@AccountSettingActivity, BandingPhoneActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)

            }
        }
        btnLogout.setOnClickListener {
            // Logout posts the request, then clears the cache and opens MainActivity with the
            // "exit" extra at once, without waiting for the reply.
            showTwoButtonDialog("", "是否退出登录？", "确定", "取消", {
                mDialog!!.dismiss()
                val params = HashMap<String, String>()
                OkgoUtil.instance?.post(ConstantsK.logout, params, this@AccountSettingActivity)
                CacheUtils.clearAll()
                val intent = Intent(this@AccountSettingActivity, MainActivity::class.java)
                intent.putExtra("exit", true)
                this@AccountSettingActivity.startActivity(intent)
            }, {
                mDialog!!.dismiss()
            })
        }

        cancellation.setOnClickListener {
            showTwoButtonDialog("", "注销账号将清空所有账户数据，确认要继续吗？", "确定", "取消", {
                mDialog!!.dismiss()
                val params = HashMap<String, String>()
                // Unlike logout, clearing the cache and going back to MainActivity wait for a
                // successful reply in onSuccess.
                params["token"] = appCtx.getPrefString("userToken", "")!!
                OkgoUtil.instance?.post(ConstantsK.cancellationAccount, params, this@AccountSettingActivity)

            }, {
                mDialog!!.dismiss()
            })
        }
    }


    /**
     * Reloading on each resume picks up values saved by screens opened from here.
     */
    override fun onResume() {
        super.onResume()
        initData()
    }

    /**
     * Stores the chosen code first, because the reply handler reads this field rather than the
     * reply.
     */
    private fun modifyGender(gender: Int) {
        modifyGender = gender
        val params = HashMap<String, String>()
        params["gender"] = gender.toString()
        OkgoUtil.instance?.post(ConstantsK.modifyGender, params, this)
    }

    /**
     * 修改用户性别
     */
    private fun modifyGenderDialog() {
        // The sheet items map to gender codes 1, 2 and 3, the same codes initGender turns back
        // into labels.
        ActionSheetDialog(this)
            .builder()
            .setTitle("修改性别")
            .setCancelable(true)
            .setCanceledOnTouchOutside(true)
            .addSheetItem("男", ActionSheetDialog.SheetItemColor.Black,
                object : ActionSheetDialog.OnSheetItemClickListener {
                    override fun onDialogItemClick(which: Int) {
                        // 修改为男
                        modifyGender(1)
                    }
                }).addSheetItem("女", ActionSheetDialog.SheetItemColor.Black,
                object : ActionSheetDialog.OnSheetItemClickListener {
                    override fun onDialogItemClick(which: Int) {
                        // 修改为女
                        modifyGender(2)
                    }
                }).addSheetItem("未知", ActionSheetDialog.SheetItemColor.Black,
                object : ActionSheetDialog.OnSheetItemClickListener {
                    override fun onDialogItemClick(which: Int) {
                        // 修改为未知
                        modifyGender(3)
                    }
                }).show()
    }

    /**
     * A new dialog is created from the shared builder on each call and replaces the one held in
     * nicknameDialog.
     */
    private fun showModifyNicknameDialog(confirmListener: View.OnClickListener, cancelListener: View.OnClickListener) {
        nicknameDialog = nicknameBuilderForCustom!!.setPositiveButton(confirmListener)
            .setNegativeButton(cancelListener).createTwoButtonDialog()
        nicknameDialog!!.show()
    }

    private fun showTwoButtonDialog(
        title: String, alertText: String,
        confirmText: String, cancelText: String, confirmListener: View.OnClickListener, cancelListener: View.OnClickListener
    ) {
        // The shared builder keeps the texts and listeners from the previous call; each call sets
        // all of them again.
        mDialog = builderForCustom!!.setTitle(title).setMessage(alertText)
            .setPositiveButton(confirmText, confirmListener).setNegativeButton(cancelText, cancelListener)
            .createTwoButtonDialog()
        mDialog!!.show()
    }

    private fun initData() = with(binding) {
        val account = getPrefString("userAccount")
        // Only a null account gives the red "未设置" label; an empty string is shown as blank black
        // text.
        if (account != null) {
            userAccount.apply {
                text = account
                setTextColor(getCompatColor(R.color.black))
            }
        } else {
            userAccount.apply {
                text = "未设置"
                setTextColor(getCompatColor(R.color.red))
            }
        }
        initGender(appCtx.getPrefInt("userGender"))
        val avatar = appCtx.getPrefString("userAvatar")
        // An avatar value that contains "http" is used as is; otherwise it is treated as a path
        // and appended to the image host prefix.
        if (avatar != "" && avatar != null) {
            if (avatar.contains("http")) {
                MyBitmapUtil.display(userAvatar, avatar)
            } else {
                MyBitmapUtil.display(userAvatar, "http://images.example/" + avatar)
            }
        }

        userNickname.text = getPrefString("userNickName")
        userId.text = getPrefInt("userId").toString()
        val phone = getPrefString("userPhone")
        if (!phone.isNullOrEmpty()) {
            userPhone.apply {
                setTextColor(getCompatColor(R.color.black))
                // Masks the middle of the number: "12345678901" keeps characters 0–2 and 7–10,
                // giving "123****8901".
                text = phone.subSequence(0, 3).toString() + "****" + phone.subSequence(7, 11)
            }
        } else {
            userPhone.apply {
                text = "未绑定"
                setTextColor(getCompatColor(R.color.red))
            }
        }
    }

    /**
     * Code 0 is shown in red as not set, and 1–3 in colorPrimaryDark; any other value leaves the
     * label as it was.
     */
    private fun initGender(gender: Int) = with(binding) {
        when (gender) {
            0 -> {
                userGender.text = "未设置"
                userGender.setTextColor(getCompatColor(R.color.red))
            }
            1 -> {
                userGender.text = "男"
                userGender.setTextColor(getCompatColor(R.color.colorPrimaryDark))

            }
            2 -> {
                userGender.text = "女"
                userGender.setTextColor(getCompatColor(R.color.colorPrimaryDark))

            }

            3 -> {
                userGender.text = "未知"
                userGender.setTextColor(getCompatColor(R.color.colorPrimaryDark))
            }

        }
    }

    override fun onSuccess(response: Response<String>?, httpUrl: String?) {
        // A failed reply shows the server's message. The body is decrypted on every success, but
        // only the avatar branch uses it.
        if (BaseUtil.isSuccess(response!!.body())) {
            val data = AesUtils.getDecrypt(response.body())
            if (httpUrl == ConstantsK.modifyGender) {
                appCtx.putPrefInt("userGender", modifyGender)
                // The label is redrawn from the saved preference, so the screen matches what is
                // stored.
                initGender(appCtx.getPrefInt("userGender"))
            } else if (httpUrl == ConstantsK.modifyAvatar) {
                // Parses the decrypted data into a UserDataBean and saves it through that bean.
                GsonUtil.GsonToBean(data, UserDataBean::class.java).saveData()
            } else if (httpUrl == ConstantsK.cancellationAccount) {
                // Account closing clears the cache and goes back to MainActivity only here, after
                // the server confirms.
                CacheUtils.clearAll()
                val intent = Intent(this@AccountSettingActivity, MainActivity::class.java)
                intent.putExtra("exit", true)
                this@AccountSettingActivity.startActivity(intent)
            } else if (httpUrl == ConstantsK.modifyNickname) {
                // Uses the nickname captured when the dialog was confirmed.
                binding.userNickname.text = mNickname
                putPrefString("userNickName", mNickname)
            }
        } else {
            BaseUtil.loadMsg(response.body())
        }
    }


}
