/*
 * Maps data binding variable names to integer ids, numbered 0 to 13 in alphabetical order of the
 * names.
 */
package at.calbedor.connect;

public class BR {
  /**
   * Id 0 stands for all properties at once rather than one named variable.
   */
  public static final int _all = 0;

  public static final int component = 1;

  public static final int componentListViewModel = 2;

  public static final int componentSelected = 3;

  public static final int facilityDetailViewModel = 4;

  public static final int facilityInfo = 5;

  public static final int headerViewModel = 6;

  public static final int ignitionActivatedIcon = 7;

  public static final int ignitionActivatedText = 8;

  public static final int ignitionAvailable = 9;

  public static final int map = 10;

  public static final int useFahrenheit = 11;

  public static final int valueItem = 12;

  public static final int viewModel = 13;
}
