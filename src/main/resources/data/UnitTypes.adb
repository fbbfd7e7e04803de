# S|serving type or A|activity unit
S|cup
S|large
S|medium
S|oz
S|slice
S|tbsp
A|15 min
A|hour
A|mile
