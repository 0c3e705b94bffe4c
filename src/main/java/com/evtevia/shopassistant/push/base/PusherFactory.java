/*
 * Always builds a new DevicePusher; callers hold only the Pusher interface.
 */
package com.evtevia.shopassistant.push.base;

import com.evtevia.shopassistant.push.DevicePusher;

public class PusherFactory {

    public static Pusher create() {
        return new DevicePusher();
    }
}
