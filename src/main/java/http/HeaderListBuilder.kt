package http

/** Collects HTTP headers as names and values in one list: name, value, name, value, ... */
class HeaderListBuilder {
    @JvmField val namesAndValues = ArrayList<String>()
}
