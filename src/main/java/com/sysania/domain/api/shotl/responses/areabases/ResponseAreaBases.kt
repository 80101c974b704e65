package com.sysania.domain.api.shotl.responses.areabases

/**
 * Mapped to a MARKER Place, with address used as its name.
 */
data class ResponseAreaBases(
    val id: String? = null,
    val area: String? = null,
    val subarea: String? = null,
    val loc: ResponseAreaBaseLoc? = null,
    val address: String? = null,
    val active: Boolean? = null
)
