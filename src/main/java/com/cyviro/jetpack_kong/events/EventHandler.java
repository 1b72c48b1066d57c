package com.cyviro.jetpack_kong.events;

/**
 * Receiver a SceneNode can be given with setEventHandler.
 */
public interface EventHandler {
}
