/*
 * Marker interface that extends the raw List type and adds no members.
 */
package com.lanmelix;

import java.util.List;

interface CookieList extends List {
}
