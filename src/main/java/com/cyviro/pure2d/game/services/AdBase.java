package com.cyviro.pure2d.game.services;

/**
 * Base of the ad services; the ad calls themselves are declared by ads.AdService.
 */
public abstract class AdBase {
}
