/*
 * Declares no members, so it keeps every Fragment default unchanged.
 */
package at.calbedor.connect.fragments

import androidx.fragment.app.Fragment

class EmptyFragment : Fragment()
