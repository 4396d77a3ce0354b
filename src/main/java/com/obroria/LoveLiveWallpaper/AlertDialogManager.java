/*
 * An empty class: it declares no fields, methods or constructors.
 */
package com.obroria.LoveLiveWallpaper;

public class AlertDialogManager {
}
