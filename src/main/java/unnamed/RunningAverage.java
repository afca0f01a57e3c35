/*
 * Keeps a running mean of floats as a sum and a sample count; getAverage returns 0 before the
 * first add.
 */
package unnamed;

/**
 * 运行平均值
 *
 */
public class RunningAverage {

    /**
     * sum
     */
    private float sum;
    private int sampleCount;

    /**
     * 获取平均值
     *
     * @return float
     */
    public float getAverage() {
        int count = this.sampleCount;
        if (count == 0) {
            return 0.0F;
        } else {
            return this.sum / (float)count;
        }
    }

    /**
     * 添加某个值
     *
     * @param newValue newValue
     */
    public void add(float newValue) {
        float newSum = this.sum + newValue;
        int newSampleCount = this.sampleCount + 1;
        // When the count would reach Integer.MAX_VALUE, both values are halved, the count to
        // 1073741823 by integer division. The mean is kept, and later samples weigh double.
        if (newSampleCount == Integer.MAX_VALUE) {
            this.sum = newSum / 2.0F;
            this.sampleCount = newSampleCount / 2;
        } else {
            this.sum = newSum;
            this.sampleCount = newSampleCount;
        }

    }
}
