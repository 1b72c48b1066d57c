/*
 * An empty final subclass of Kong that adds no members.
 */
package com.cyviro.jetpack_kong.effects;

public final class WeatherLayer extends Kong {
}
