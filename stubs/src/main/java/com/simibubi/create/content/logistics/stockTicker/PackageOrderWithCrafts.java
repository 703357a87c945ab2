// Stand-in for Create's PackageOrderWithCrafts: the order a request belongs to, passed along unread.
package com.simibubi.create.content.logistics.stockTicker;

public class PackageOrderWithCrafts {
}
