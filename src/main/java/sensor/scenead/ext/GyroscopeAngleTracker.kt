/*
 * Integrates gyroscope angular speed over time into three angles, each clamped to ±π/3 radians.
 * The angles are quantized to hundredths of a radian, and the listener is told when any axis moves
 * more than 5 steps between two consecutive events. Registration happens in init, so constructing
 * the tracker starts event delivery. getInstance keeps one shared tracker, and the context and
 * listener from the first call stay fixed; later arguments are ignored. The first event only
 * records its timestamp, because a time step needs two events.
 */
package sensor.scenead.ext

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import java.lang.ref.WeakReference

class GyroscopeAngleTracker(context: Context, val listener: AngleListener?) : SensorEventListener {
    var sensorManager: SensorManager? = null
    var lastTimestamp = 0L
    var angleX = 0.0
    var angleY = 0.0
    var angleZ = 0.0
    var lastIndexX = 0
    var lastIndexY = 0
    var lastIndexZ = 0

    val maxAngle = Math.PI / 3
    val contextRef: WeakReference<Context>?
    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    override fun onSensorChanged(sensorEvent: SensorEvent) {

        val angularSpeed = sensorEvent.values
        if (lastTimestamp != 0L) {
            // 角速度对时间（纳秒）积分得到转角，并限制在 ±π/3 之内
            val dT = sensorEvent.timestamp - lastTimestamp
            // The timestamp delta is in nanoseconds. Example: 0.5 rad/s over 20 ms (2e7 ns) gives
            // 0.5 × 2e7 × 1e-9 = 0.01 rad added.
            angleX += (angularSpeed[0] * dT * 0.000000001f).toDouble()
            if (angleX > maxAngle) {
                angleX = maxAngle
            }
            if (angleX < -maxAngle) {
                angleX = -maxAngle
            }
            angleY += (angularSpeed[1] * dT * 0.000000001f).toDouble()
            if (angleY > maxAngle) {
                angleY = maxAngle
            }
            if (angleY < -maxAngle) {
                angleY = -maxAngle
            }
            angleZ += (angularSpeed[2] * dT * 0.000000001f).toDouble()
            if (angleZ > maxAngle) {
                angleZ = maxAngle
            }
            if (angleZ < -maxAngle) {
                angleZ = -maxAngle
            }
            // Floor keeps steps even below zero: 0.057 rad gives 5, and -0.057 rad gives -6.
            val indexX = Math.floor(angleX * 100).toInt()
            val indexY = Math.floor(angleY * 100).toInt()
            val indexZ = Math.floor(angleZ * 100).toInt()
            val offsetX = Math.abs(indexX - lastIndexX)
            val offsetY = Math.abs(indexY - lastIndexY)
            val offsetZ = Math.abs(indexZ - lastIndexZ)
            // The offset must be at least 6 steps, about 0.06 rad, within one event. Because the
            // last indices are updated on every event, slow rotation spread over many small steps
            // never triggers the listener.
            if (offsetX > 5 || offsetY > 5 || offsetZ > 5) {
                if (listener != null) {
                    listener.onAngleXChanged(offsetX, offsetY, offsetZ)
                }
            }
            lastIndexX = indexX
            lastIndexY = indexY
            lastIndexZ = indexZ
        }
        lastTimestamp = sensorEvent.timestamp
    }



    companion object {
        var instance: GyroscopeAngleTracker? = null
        @JvmStatic
        fun getInstance(context: Context, listener: AngleListener): GyroscopeAngleTracker? {
            if (instance == null) {
                synchronized(GyroscopeAngleTracker::class.javaObjectType) {
                    if (instance == null) {
                        instance = GyroscopeAngleTracker(context, listener)
                    }
                }
            }
            return instance
        }
    }

    init {
        contextRef = WeakReference(context)
        // If the device has no gyroscope, getDefaultSensor returns null, no events arrive and the
        // angles stay at zero.
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        sensorManager?.registerListener(this, sensorManager?.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_GAME)
    }
}
