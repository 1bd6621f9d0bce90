package unnamed

/** App background, stored by id in PREF_APP_BACKGROUND_IMAGE. */
enum class BackgroundImage(@JvmField val id: Int) {
    DEFAULT_IMAGE(0),
    IMAGE_1(1),
    IMAGE_2(2),
    IMAGE_3(3),
    IMAGE_4(4),
    IMAGE_5(5),
    IMAGE_6(6),
    IMAGE_7(7),
    IMAGE_8(8),
    IMAGE_9(9),
    IMAGE_10(10),
    IMAGE_11(11),
    CUSTOM_IMAGE(12),
    EMPTY_IMAGE(13);

    companion object {
        /** The picked image and the plain colour (EMPTY_IMAGE) are the Pro backgrounds. */
        @JvmStatic
        fun isCustomBackground(image: BackgroundImage): Boolean =
            image == CUSTOM_IMAGE || image == EMPTY_IMAGE

        @JvmStatic
        fun isLocked(image: BackgroundImage): Boolean =
            isCustomBackground(image) && !AppSettings.getInstance().proActivated
    }
}
