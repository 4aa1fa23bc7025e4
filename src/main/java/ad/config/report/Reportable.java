/*
 * Contract that runChecks iterates, with each section returning its text block.
 */
package ad.config.report;

public interface Reportable {

    String render();

}
