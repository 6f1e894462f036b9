// Stand-in for the AAChartCore chart renderer: keeps the model it is given and draws its first series as a plain line.
package com.github.aachartmodel.aainfographics.aachartcreator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

enum class AAChartType { Spline }

class AASeriesElement {
    var name: String? = null
    var data: Array<Float>? = null
    fun name(v: String) = apply { name = v }
    fun data(v: Array<Float>) = apply { data = v }
}

class AAChartModel {
    var chartType: AAChartType? = null
    var yAxisTitle: String? = null
    var legendEnabled = true
    var markerRadius = 0f
    var xAxisTickInterval = 1
    var colorsTheme: Array<String>? = null
    var categories: Array<String>? = null
    var series: Array<AASeriesElement>? = null
    fun chartType(v: AAChartType) = apply { chartType = v }
    fun yAxisTitle(v: String) = apply { yAxisTitle = v }
    fun legendEnabled(v: Boolean) = apply { legendEnabled = v }
    fun markerRadius(v: Float) = apply { markerRadius = v }
    fun xAxisTickInterval(v: Int) = apply { xAxisTickInterval = v }
    fun colorsTheme(v: Array<String>) = apply { colorsTheme = v }
    fun categories(v: Array<String>) = apply { categories = v }
    fun series(v: Array<AASeriesElement>) = apply { series = v }
}

class AAChartView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var aaChartModel: AAChartModel? = null
        private set
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 4f }

    fun aa_drawChartWithChartModel(model: AAChartModel) {
        aaChartModel = model
        invalidate()
    }

    /**
     * Only the first series is drawn, as straight segments scaled to its largest value; chart
     * type, categories, legend, markers and axis settings are ignored, whereas AAChartCore renders
     * every series with those options.
     */
    override fun onDraw(canvas: Canvas) {
        val model = aaChartModel ?: return
        val data = model.series?.firstOrNull()?.data ?: return
        val max = data.maxOrNull()?.takeIf { it > 0f } ?: 1f
        val step = width / maxOf(data.size - 1, 1).toFloat()
        val path = Path()
        data.forEachIndexed { i, v ->
            val y = height - v / max * height
            if (i == 0) path.moveTo(0f, y) else path.lineTo(i * step, y)
        }
        paint.color = Color.parseColor(model.colorsTheme?.firstOrNull() ?: "#000000")
        canvas.drawPath(path, paint)
    }
}
