/*
 * Maps list positions to alphabet sections for a fast-scrolling list. The constructor turns
 * per-section item counts into starting offsets. getPositionForSection looks an offset up, and
 * getSectionForPosition binary-searches the offsets back to a section. Both lookups return -1 for
 * out-of-range input.
 */
package com.velmevex.tiida.contacts;

import android.text.TextUtils;
import android.widget.SectionIndexer;

import java.util.Arrays;

public class AlphabetSectionIndexer implements SectionIndexer {

    private String sections[];
    private int sectionOffsets[];
    private int totalCount;

    public AlphabetSectionIndexer(String sections[], int counts[]) {
        if (sections == null || counts == null)
            throw new NullPointerException();
        if (sections.length != counts.length) {
            throw new IllegalArgumentException(
                    "The sections and counts arrays must have the same length");
        } else {
            // The caller's array is kept, not copied, so the blank-to-space and trimming steps
            // below also change the array the caller passed in.
            this.sections = sections;
            sectionOffsets = new int[counts.length];
            int offset = 0;
            for (int i = 0; i < counts.length; ++i) {
                if (TextUtils.isEmpty(this.sections[i]))
                    this.sections[i] = " ";
                else if (!this.sections[i].equals(" "))
                    this.sections[i] = this.sections[i].trim();
                // Offsets are running sums: counts {3, 2, 5} give offsets {0, 3, 5} and totalCount
                // 10.
                sectionOffsets[i] = offset;
                offset += counts[i];
            }

            totalCount = offset;
            return;
        }
    }

    public int getPositionForSection(int sectionIndex) {
        if (sectionIndex < 0 || sectionIndex >= sections.length)
            return -1;
        else
            return sectionOffsets[sectionIndex];
    }

    public int getSectionForPosition(int position) {
        if (position < 0 || position >= totalCount)
            return -1;
        int index = Arrays.binarySearch(sectionOffsets, position);
        // For position 4 in that example the search misses and returns -3, and -(-3) - 2 gives
        // section 1.
        return index < 0 ? -index - 2 : index;
    }

    public Object[] getSections() {
        return sections;
    }
}
