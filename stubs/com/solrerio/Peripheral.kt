// Stand-in for the watch, a Bluetooth peripheral (a device, not on this machine): phases are
// built for it, and nothing here talks to it.
package com.solrerio

class Peripheral
