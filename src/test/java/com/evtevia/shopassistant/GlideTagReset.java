/*
 * Robolectric plugin that uses reflection to clear Glide's static ViewTarget tag state before each
 * test's application is set up. ShopServerTest.restart calls reset too.
 */
package com.evtevia.shopassistant;

import com.bumptech.glide.request.target.ViewTarget;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

/**
 * Glide lets its view tag id be set once per JVM, while Robolectric creates InitApp, which sets
 * it, for every test: this lets each application set it again.
 */
public class GlideTagReset implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        reset();
    }

    static void reset() {
        try {
            for (String name : new String[] {"tagId", "isTagUsedAtLeastOnce"}) {
                Field field = ViewTarget.class.getDeclaredField(name);
                field.setAccessible(true);
                // Both fields are static, so set takes null as its target; tagId goes back to null
                // and the used flag to false.
                field.set(null, name.equals("tagId") ? null : false);
            }
        } catch (ReflectiveOperationException e) {
            // A renamed field stops the run here instead of failing later.
            throw new IllegalStateException(e);
        }
    }
}
