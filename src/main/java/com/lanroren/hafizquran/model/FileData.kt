/*
 * Immutable record for one file entry, holding its identifiers, URLs and a numeric limit.
 */
package com.lanroren.hafizquran.model

data class FileData(
    val id: String,
    val email: String,
    val file_image: String,
    val file_name: String,
    val chnnel_url: String,
    val file_url: String,
    val limit_of_number: Int,
    val Video_Url: String,
)
