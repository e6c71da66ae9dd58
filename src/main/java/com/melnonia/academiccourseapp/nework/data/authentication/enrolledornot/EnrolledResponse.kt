/*
 * Holds EnrolledResponseItem rows as an ArrayList. Each override below only calls the ArrayList
 * version, so size, search and removal behave exactly as on a plain list.
 */
package com.melnonia.academiccourseapp.nework.data.authentication.enrolledornot

class EnrolledResponse : ArrayList<EnrolledResponseItem>() {
    override val size: Int
        get() = super.size

    override fun contains(element: EnrolledResponseItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: EnrolledResponseItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: EnrolledResponseItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes only the first item that equals the element on both result and rowNo.
     */
    override fun remove(element: EnrolledResponseItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): EnrolledResponseItem {
        return super.removeAt(index)
    }
}
