package sensor.scenead.ext

/**
 * Told when the device has turned more than a step (0.05 rad) about any axis since the last sensor reading.
 */
interface AngleListener {
    fun onAngleXChanged(offsetX: Int, offsetY: Int, offsetZ: Int)
}
