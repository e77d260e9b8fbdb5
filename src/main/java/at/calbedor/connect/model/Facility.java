/*
 * Declares no members of its own beyond what AbstractFacility provides.
 */
package at.calbedor.connect.model;

public class Facility extends AbstractFacility {

}
