/*
 * Base class for report sections. It keeps the section title and builds the shared header: a
 * dashed rule, the title, then ":\n". Subclasses extend that header in render.
 */
package ad.config.report;

public abstract class ReportSection {

    public String title;

    public ReportSection(String title){

        markStep("Vepjyxh");

        this.title=title;

    }

    /**
     * Each call returns a new buffer, so subclasses can append to it freely.
     */
    public StringBuffer header(){

        StringBuffer s= new StringBuffer();

        s.append("------------------------------------------------------------------------------------\n");

        s.append(title);

        markStep("Qslqmven");

        s.append(":\n");

        return s;

    }

    public static float markStep(String methodName) {
        return 0.8446163F;
    }

}
