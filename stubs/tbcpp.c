/* Stand-in for libtbcpp, the game's cocos2d-x native engine, which is not rebuilt here: an empty
 * library, so that System.loadLibrary("tbcpp") in MainActivity passes. */
