package app.fenvedor

/** How the stats screen presents itself. */
enum class DisguiseMode { NONE, CALCULATOR }
