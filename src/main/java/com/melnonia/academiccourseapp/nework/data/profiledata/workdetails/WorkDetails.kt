/*
 * A typed ArrayList of WorkDetailsItem whose overrides each pass straight to the ArrayList
 * versions, so it acts exactly like a plain list.
 */
package com.melnonia.academiccourseapp.nework.data.profiledata.workdetails

class WorkDetails : ArrayList<WorkDetailsItem>(){
    override fun contains(element: WorkDetailsItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: WorkDetailsItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: WorkDetailsItem): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes by element equality; removal by position goes through removeAt below.
     */
    override fun remove(element: WorkDetailsItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): WorkDetailsItem {
        return super.removeAt(index)
    }

    /**
     * Reads the ArrayList's own count.
     */
    override val size: Int
        get() = super.size
}
