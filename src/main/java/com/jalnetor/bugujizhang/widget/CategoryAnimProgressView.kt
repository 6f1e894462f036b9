/*
 * Draws a rounded bar whose filled width is the current progress share of the view width, and
 * animates that progress from 0 to the set percent. setPercent must come before startAnimator,
 * because the animator's end value is read when it is created.
 */
package com.jalnetor.bugujizhang.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.jalnetor.bugujizhang.R

/**
 * 分类排行进度条: 横向填充到 percent (0..100), startAnimator 时从 0 动画到该值
 */
class CategoryAnimProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.colorPrimary) }
    private var percent = 0f
    private var progress = 0f
    private var animator: ValueAnimator? = null

    fun setPercent(percent: Float) {
        // Values out of range are clamped, so 130 becomes 100 and -5 becomes 0.
        this.percent = percent.coerceIn(0f, 100f)
    }

    fun startAnimator(duration: Long = 1000) {
        // Cancels a running animation so that two animators do not both write progress.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, percent).setDuration(duration).apply {
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val r = height / 2f
        // A corner radius of half the height gives round ends; at progress 50 on a 200px-wide
        // view, the bar ends at x = 100.
        canvas.drawRoundRect(0f, 0f, width * progress / 100, height.toFloat(), r, r, paint)
    }
}
