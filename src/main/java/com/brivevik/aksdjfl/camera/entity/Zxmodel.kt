package com.brivevik.aksdjfl.camera.entity

/** An article; path is the asset of its text. */
class Zxmodel(val title: String, val path: String)
