package module.core.sensor.step;

/**
 * One step-count reading: the steps counted so far today.
 */
public class NativeAdLoader {

    public int steps;

    public NativeAdLoader(int steps) {
        this.steps = steps;
    }
}
