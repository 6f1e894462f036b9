/*
 * A button that counts down 60 seconds after a verification code is requested. sendVerifyCode
 * picks a colour set and posts countDown to the handler. countDown then posts itself once a
 * second, showing the seconds left in the counting colours with the button disabled. At zero,
 * resetCounter restores the label, enables the button and applies the idle colours. The handler,
 * the counter and the four colour fields are the state these steps share.
 */
package com.jalnetor.bugujizhang.widget

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.jalnetor.bugujizhang.R

/**
 *
 * 倒计时Button
 */
class CountdownButton(mContext: Context, attrSet: AttributeSet) : AppCompatButton(mContext, attrSet) {

    /**
     * Bound to the looper of the thread that builds the view, so every tick and view change runs
     * on that thread.
     */
    private val mHandler = Handler()
    /**
     * Seconds left, shown before each decrement, so a full run shows 60s down to 1s.
     */
    private var mCountTime = 60
    /**
     * The two End colours are applied while counting, and the other two once the button is idle
     * again.
     */
    private var backgroundEndColor =  R.color.transparent
    private var textEndColor =  R.color.text_sms_btn
    private var backgroundColor =  R.color.transparent
    private var textColor =  R.color.red

    init {
        this.text = "获取验证码"
    }

    /**
     * Mode 1 restores the default colours and mode 2 uses red with white text, while any other
     * value keeps the colours last set; the zero delay still runs the first tick on a later looper
     * pass, not inside this call.
     */
    fun sendVerifyCode(colorMode: Int) {
        when (colorMode) {
            1 -> {
                backgroundColor =  R.color.transparent
                textEndColor =  R.color.text_sms_btn

                backgroundEndColor =  R.color.transparent
                textColor =  R.color.red
            }
            2 -> {
                backgroundColor =  R.color.red
                textColor =  R.color.white

                backgroundEndColor =  R.color.pink
                textEndColor =  R.color.red
            }
        }
        mHandler.postDelayed(countDown, 0)
    }

    private val countDown = object : Runnable {
        override fun run() {
            this@CountdownButton.setBackgroundResource(R.drawable.shape_red_5)
            this@CountdownButton.text = "剩余" + mCountTime + "s"
            this@CountdownButton.setBackgroundColor(resources.getColor(backgroundEndColor))
            this@CountdownButton.setTextColor(resources.getColor(textEndColor))
            this@CountdownButton.isEnabled = false

            // Example: at 1 the label reads 剩余1s, the next tick is posted and the count becomes 0,
            // so the check below resets at once.
            if (mCountTime > 0) {
                mHandler.postDelayed(this, 1000)
                mCountTime--
            }

            if (mCountTime <= 0) {
                resetCounter()
            }
        }
    }

    /**
     * Also callable from outside to stop a count early, and it uses the idle colours chosen by the
     * last sendVerifyCode.
     */
    fun resetCounter() {
        // Drops the tick already posted, so the count does not start again from 60.
        mHandler.removeCallbacks(countDown)
        this@CountdownButton.text = "获取验证码"
        this@CountdownButton.isEnabled = true
        this@CountdownButton.setBackgroundColor(resources.getColor(backgroundColor))
        this@CountdownButton.setTextColor(resources.getColor(textColor))
        mCountTime = 60
    }

    /**
     * The screen is gone: no more ticks, so the handler lets go of this view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mHandler.removeCallbacks(countDown)
    }

}
