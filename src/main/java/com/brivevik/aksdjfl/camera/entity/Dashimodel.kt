package com.brivevik.aksdjfl.camera.entity

/** A master's photograph; img is its asset. */
class Dashimodel(val img: String)
