/*
 * Generic subclass of c with no members; BuildingView extends it.
 */
package com.cyviro.jetpack_kong.layer;

import com.funzio.pure2D.c.a.c;

public class ItemGroup<T> extends c<T> {

}
