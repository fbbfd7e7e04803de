# description|serving type|grams per serving|calories per serving|carbohydrates|proteins|fats
# carbohydrates, proteins and fats are in tenths of a gram per serving
Apple|medium|182|95|251|5|3
Apple juice|cup|248|114|280|2|3
Banana|medium|118|105|270|13|4
Bread, whole wheat|slice|32|81|138|40|11
Chicken breast, roasted|oz|28|47|0|88|10
Egg, boiled|large|50|78|6|63|53
Milk, 2%|cup|244|122|117|81|48
Oatmeal, cooked|cup|234|166|281|59|36
Orange juice|cup|248|112|258|17|5
Peanut butter|tbsp|16|94|31|40|81
Rice, white, cooked|cup|158|205|446|42|4
