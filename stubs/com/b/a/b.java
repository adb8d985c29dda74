// Stand-in for an analytics service's account types, which are not available here.
package com.b.a;

public enum b {
	ANONYMOUS
}
