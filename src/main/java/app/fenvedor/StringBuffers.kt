package app.fenvedor

/** Octets UTF-8 de la chaîne, la chaîne elle-même étant gardée dans le résultat. */
internal fun String.toBuffer(): W3.f_2 =
    W3.f_2(toByteArray(Charsets.UTF_8)).apply { f = this@toBuffer }
