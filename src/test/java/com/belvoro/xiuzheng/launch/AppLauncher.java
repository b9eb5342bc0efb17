package com.belvoro.xiuzheng.launch;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app outside `mvn test`: its launcher activity, hosted by Robolectric.
 *   mvn -q test-compile exec:java            (exec-maven-plugin config in the pom)
 *   java -cp target/test-classes:target/classes:$(cat target/test.cp) com.belvoro.xiuzheng.launch.AppLauncher [out.png]
 */
public final class AppLauncher {
    private AppLauncher() {}

    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("app.screenshot", args[0]);
        }
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result result = new JUnitCore().run(AppHost.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTestHeader());
            System.err.println(failure.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "launcher: OK" : "launcher: FAILED");
        System.out.flush();
        // Robolectric leaves non-daemon threads ("SDK 35 Main Thread", "AsyncTask #1") running:
        // without exit() the JVM (and exec:java, which joins non-daemon threads) never ends.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
