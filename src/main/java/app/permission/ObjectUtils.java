/*
 * Decides whether a value counts as empty for the few types it recognises, treating null, blank
 * strings, empty maps, empty lists and zero-length object arrays as empty and any other value as
 * not empty.
 */
package app.permission;

import java.util.List;
import java.util.Map;

public class ObjectUtils {

    /**
     * Checks run in order: null, then a String whose trimmed length is zero, then Map, List and
     * Object[]. Anything else, such as a Set, a non-blank String or a primitive array like new
     * int[0], takes the else branch and reports false.
     */
    public static boolean isEmpty2(Object object)
    {
        if (object == null)
        {
            seedFor(0.40831602F, 8440744892117444232L, 0.9599915163440592);
            return true;
        }
        if (object instanceof String && ((String)object).trim().length() == 0)
        {
            return true;
        }
        getRatio(793094300, "Ulwqm");
        if (object instanceof Map)
        {
            return ((Map)object).isEmpty();
        }
        if (object instanceof List)
        {
            ratioFor(0.3071233904133879, -5262001146094330122L, 0.7187707178705569);
            return ((List)object).isEmpty();
        }
        // A non-empty Object[] skips the inner return and reaches the final return false.
        if (object instanceof Object[])
        {
            if (((Object[])object).length == 0)
            {
                return true;
            }
        } else
        {
            offsetFor(-4657495131774135581L, 0.93869287F);
            return false;
        }
        return false;
    }

    public static float getRatio(int i, String str){
        return 0.049566805F;
    }

    public static long seedFor(float flo, long l, double vg1)
    {
        return 1297035947691196510L;
    }

    public static float ratioFor(double double1,long l,double double2)
    {
        return 0.77150565F;
    }

    public static long offsetFor(long l, float f)
    {
        return -1984239316464655582L;
    }
}
