/*
 * Keeps the k largest elements added, holding them in a min-heap whose root is the smallest kept
 * element. A new element must beat that root to get in.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;

/**
 * Description: 求排名前K的元素(相较于排名问题,Top K问题只问Top K)
 */
public class TopKCollector<E extends Comparable> {

    // K
    public int capacity ;
    // K的小顶堆
    public PriorityQueue<E> heap;

    public TopKCollector(int k){
        if (k <= 0) {
            throw new IllegalStateException();
        }
        capacity = k;
        heap = new PriorityQueue<E>(k, new Comparator<E>() {
            @Override
            public int compare(E o1, E o2) {
                return o1.compareTo(o2);
            }
        });
    }

    /**
     * Returns a new ascending list and leaves the heap unchanged.
     */
    public List<E> getSorted(){
        ArrayList<E> list = new ArrayList<E>(heap);
        Collections.sort(list);
        return list;
    }

    /**
     * Ties with the root are not admitted. Example with k = 3: after adding 5, 1 and 8 the heap
     * holds 1, 5, 8; adding 3 evicts 1, leaving 3, 5, 8.
     */
    public void add(E data) {
        if (heap.size() < capacity) {
            heap.add(data);
        } else if (data.compareTo(heap.peek()) > 0) {
            heap.poll();
            heap.add(data);
        }
    }
}
