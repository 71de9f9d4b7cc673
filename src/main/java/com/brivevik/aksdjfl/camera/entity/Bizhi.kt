package com.brivevik.aksdjfl.camera.entity

import org.litepal.crud.LitePalSupport

/** A wallpaper: its category, type2, and its picture asset, bigpicture. */
class Bizhi(val type2: String, val bigpicture: String) : LitePalSupport()
