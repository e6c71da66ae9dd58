/*
 * A named list of WebinarItem that can stand as one type for a whole JSON array.
 */
package com.melnonia.academiccourseapp.nework.data.webinar

class Webinar : ArrayList<WebinarItem>()
