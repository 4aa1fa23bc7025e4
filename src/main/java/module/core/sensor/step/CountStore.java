package module.core.sensor.step;

/**
 * Receives the day's step count whenever it changes.
 */
public interface CountStore {

    void onChange(NativeAdLoader stepCount);
}
