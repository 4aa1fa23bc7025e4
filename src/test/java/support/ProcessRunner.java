package support;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Runs each test as in a process of its own. Robolectric keeps one class loader per configuration
 * across tests, so the app's static singletons (QfqManager, QfqSplashManager and the process
 * lifecycle observers each App start adds, AdManager, AppConfigLoader's cached config) would carry
 * one test's App into the next, where a device starts each process empty. A configuration made
 * distinct per test (it leaves out a class that does not exist) gets a new class loader; it costs
 * about three seconds a test.
 */
public class ProcessRunner extends RobolectricTestRunner {
    private static int processes;

    public ProcessRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass("support.process" + (++processes)).build();
    }
}
